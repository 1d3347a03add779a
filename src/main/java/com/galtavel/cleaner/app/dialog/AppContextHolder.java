package com.galtavel.cleaner.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import base.dialog.app.ApkCleaner;

import u91fu917.u938u93f.u932u932u93f.u91fu93fu942u94d_2;

import app.common.StringDecoder;
import app.ui.databinding.TextItemBinding;
import app.attribution.shim.StringResIds;

public abstract class AppContextHolder extends ApkCleaner {


    public final int size;
    public TextItemBinding binding;

    public AppContextHolder(Context context, int size) {
        super(context, StringResIds.subList);
        u91fu93fu942u94d_2.ल्ंरटस्ि(context, StringDecoder.decode(""));
        this.size = size;
    }


    public static final void onCancelClick(AppContextHolder appContextHolder, View view) {

        u91fu93fu942u94d_2.ल्ंरटस्ि(appContextHolder, StringDecoder.decode(""));
        appContextHolder.dismiss();
    }

    public static final void onConfirmClick(AppContextHolder appContextHolder, View view) {
        u91fu93fu942u94d_2.ल्ंरटस्ि(appContextHolder, StringDecoder.decode(""));

        appContextHolder.onConfirm();
    }
    public abstract void onConfirm();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextItemBinding inflatedBinding = TextItemBinding.inflate(getLayoutInflater());
        u91fu93fu942u94d_2.ललि(inflatedBinding, StringDecoder.decode(""));
        this.binding = inflatedBinding;
        if (inflatedBinding == null) {
            u91fu93fu942u94d_2.टूरिइिआ(StringDecoder.decode(""));
            throw null;
        }
        setContentView(inflatedBinding.getRoot());
        TextItemBinding textItemBinding = this.binding;
        if (textItemBinding == null) {
            u91fu93fu942u94d_2.टूरिइिआ(StringDecoder.decode(""));
            throw null;
        }
        textItemBinding.message.setText(StringDecoder.decode("") + this.size + StringDecoder.decode(""));
        TextItemBinding textItemBinding2 = this.binding;
        if (textItemBinding2 == null) {
            u91fu93fu942u94d_2.टूरिइिआ(StringDecoder.decode(""));
            throw null;
        }
        textItemBinding2.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AppContextHolder.onCancelClick(AppContextHolder.this, v);
            }
        });
        TextItemBinding textItemBinding3 = this.binding;
        if (textItemBinding3 == null) {
            u91fu93fu942u94d_2.टूरिइिआ(StringDecoder.decode(""));
            throw null;
        }
        textItemBinding3.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AppContextHolder.onConfirmClick(AppContextHolder.this, v);
            }
        });
    }
}
