/*
 * Three player choices, named exactly as declared.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

public enum CurrentPlayer {
    exoplayer,
    defaultPlayer,
    visualOn
}
