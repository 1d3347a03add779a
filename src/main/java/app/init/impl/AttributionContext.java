/*
 * Provides one shared Configurator, registered by ServiceRegistrant under Configurator.class,
 * whose configure passes the given context to QQScanActivity's companion start method.
 */
package app.init.impl;

import android.content.Context;

import defPackage.QQScanActivity;

import app.privacy.services.Configurator;

/**
 * 配置器实现类
 */
public final class AttributionContext implements Configurator {

    /**
     * 单例实例
     */
    public static final AttributionContext INSTANCE = new AttributionContext();


    /**
     * 附加上下文
     * @param context 上下文对象
     */
    @Override
    public void configure(Context context) {
        QQScanActivity.companion.start(context);
    }
}
