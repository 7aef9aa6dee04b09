/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.mvp;

import me.jessyan.art.utils.Preconditions;

/**
 * What a presenter hands back to its screen: a {@link #what} code, arguments and the {@link IView} target.
 */
public class Message {
    public int what;
    public int arg1;
    public Object obj;
    private IView target;

    public static Message obtain(IView target, Object obj) {
        Message m = new Message();
        m.target = target;
        m.obj = obj;
        return m;
    }

    public IView getTarget() {
        return target;
    }

    /** Hands this message to the target's handleMessage, then clears it. */
    public void handleMessageToTarget() {
        handleMessageToTargetUnrecycle();
        what = 0;
        arg1 = 0;
        obj = null;
        target = null;
    }

    /** Hands this message to the target's handleMessage and keeps its contents. */
    public void handleMessageToTargetUnrecycle() {
        Preconditions.checkNotNull(target, "Message has no target");
        target.handleMessage(this);
    }
}
