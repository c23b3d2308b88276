/*
 * Holds a pair of string links, one for an application and one for a GIF, as public fields that
 * are also reachable through getters and setters; @Keep tells the shrinker not to remove or rename
 * the class or its members.
 */
package com.teltavo.speedometer.model;

import androidx.annotation.Keep;

@Keep
public class NodeModel {
    public String reference_application_link;
    public String reference_application_gif_link;

    /**
     * Leaves both links null until they are set.
     */
    public NodeModel() {
    }

    public NodeModel(String reference_application_link, String reference_application_gif_link) {
        this.reference_application_link = reference_application_link;
        this.reference_application_gif_link = reference_application_gif_link;

    }

    public String getReference_application_gif_link() {
        return reference_application_gif_link;
    }

    public String getReference_application_link() {
        return reference_application_link;
    }

    public void setReference_application_gif_link(String reference_application_gif_link) {
        this.reference_application_gif_link = reference_application_gif_link;
    }

    public void setReference_application_link(String reference_application_link) {
        this.reference_application_link = reference_application_link;
    }
}
