package com.calsator.libs.event;

/**
 * A touch on, or the close of, a landing page that WebAdActivity shows.
 */
public class HtmlEvent {

    /**
     * Both flags start false, and only their setters change them.
     */
    private boolean clicked;
    private boolean closed;

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
