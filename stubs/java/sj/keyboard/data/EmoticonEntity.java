// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.data.EmoticonEntity): one emoticon, its text (what gets
// inserted, e.g. an emoji character or a code) and optionally the name of a drawable shown for it.
package sj.keyboard.data;

public class EmoticonEntity {

    private final String iconUri;
    private final String content;

    /** iconUri: name of a drawable or mipmap resource of the app, or null to show the content as text. */
    public EmoticonEntity(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getContent() {
        return content;
    }
}
