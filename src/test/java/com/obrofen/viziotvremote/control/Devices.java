package com.obrofen.viziotvremote.control;

import android.content.Context;
import android.hardware.IConsumerIrService;

import org.robolectric.shadows.ShadowServiceManager;

import standin.IrEmitter;

/** Test helper: the phone with or without the stand-in IR emitter, set before an activity starts. */
final class Devices {
    private Devices() {
    }

    static IrEmitter withEmitter() {
        IrEmitter emitter = new IrEmitter();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, true);
        return emitter;
    }

    static void withoutEmitter() {
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
    }
}
