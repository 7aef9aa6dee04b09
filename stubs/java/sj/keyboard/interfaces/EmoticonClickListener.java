// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.interfaces.EmoticonClickListener): told which emoticon
// of the panel was tapped (null with isDelBtn true for the delete key), with the action type of its set.
package sj.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
