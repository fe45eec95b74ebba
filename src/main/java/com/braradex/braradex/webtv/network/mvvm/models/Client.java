/*
 * A fixed set of client identifiers; each constant's ordinal follows its declaration order.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

public enum Client {
    BRARADEX,
    TIBO,
    YUVTV,
    NPLAY,
    DMCENTER,
    TUTVNOW,
    COTT,
    VIALA,
    YESNET,
    HOSPITALITY,
    GLOBALTV,
    VBN,
    YONDOO,
    PES,
    BEENETPLAY,
    DISERTV,
    LINEATV,
    VIVITV,
    GOTV,
    ULKATV,
    KOTT,
    GCN,
    MDU1,
    NIBO
}
