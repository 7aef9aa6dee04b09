package com.vallanex.mvpart.douxi.view;

/**
 * One star drop of the star pool: the harvest entry it collects, its amount and the text shown on
 * it. Also the payload of the "waterTag_lingqu" event.
 */
public class Water {
    private String harvestId;
    private String amount;
    private String name;

    public Water(String harvestId, String amount, String name) {
        this.harvestId = harvestId;
        this.amount = amount;
        this.name = name;
    }

    public String getHarvestId() {
        return harvestId;
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }
}
