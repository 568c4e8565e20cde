package com.calsator.libs.event;

/**
 * VideoActivity's state: 4 click, 5 close, 6 complete, 7 ready.
 */
public class RewardVideoCallbackEvent {

    /**
     * Zero until set. The values carry the meanings listed above.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
