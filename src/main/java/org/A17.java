package org;

/** The session cache CacheUtils.installSessionCache uses below API 19; the app's minimum is 21, so only its type is used. */
public final class A17 {
}
