/*
 * Two-valued attribution result, where value holds 0 for non-natural traffic and 1 for natural
 * traffic.
 */
package app.attribution.callback;

/**
 * 归因结果
 */
public enum AttributionNature {
    // 非自然流量
    UNNATURAL(0),
    // 自然流量
    NATURAL(1);

    public final int value;

    AttributionNature(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
