/*
 * Two on/off display settings for the client, both on by default, each stored with its help text.
 */
package com.privatra.hole_filler_mod.config;

/**
 * Client-only display settings. Nothing here needs clamping.
 */
public class ClientConfigData extends ConfigData {
    public BoolValue show_progress_overlay = new BoolValue(true, "Whether or not to show the progress overlay on filling holes. Default: true.");
    public BoolValue show_particles = new BoolValue(true, "Whether or not to show particles while holes fill. Default: true.");
}
