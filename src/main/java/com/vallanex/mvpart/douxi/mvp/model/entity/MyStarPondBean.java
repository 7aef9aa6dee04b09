package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/user/v1/myStarPool: the star balance, the user's own moon and the moons held.
 * Amounts are doubles: they are formatted with %.2f, compared with 0 and passed on as a double
 * extra.
 */
public class MyStarPondBean implements Serializable {

    private double myStar;
    private MoonBalancesBean myMoon;
    private List<MoonBalancesBean> moonBalances;

    public double getMyStar() {
        return myStar;
    }

    public void setMyStar(double myStar) {
        this.myStar = myStar;
    }

    public MoonBalancesBean getMyMoon() {
        return myMoon;
    }

    public void setMyMoon(MoonBalancesBean myMoon) {
        this.myMoon = myMoon;
    }

    public List<MoonBalancesBean> getMoonBalances() {
        return moonBalances;
    }

    public void setMoonBalances(List<MoonBalancesBean> moonBalances) {
        this.moonBalances = moonBalances;
    }

    public static class MoonBalancesBean implements Serializable {

        private String id;
        private String moonName;
        private double amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoonName() {
            return moonName;
        }

        public void setMoonName(String moonName) {
            this.moonName = moonName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
