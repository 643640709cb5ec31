/*
 * Stand-in for MPAndroidChart's Description: a text drawn in the chart's lower right corner.
 */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    private String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Empty by default here; MPAndroidChart shows "Description Label".
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
