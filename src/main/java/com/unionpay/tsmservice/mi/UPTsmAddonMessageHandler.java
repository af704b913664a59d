/*
 * Dispatches Android handler messages by code to static UPTsmAddon methods: 0 calls
 * receivedRebootMsg, 1 calls receivedNoRebootMsg.
 */
package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Message;

final class UPTsmAddonMessageHandler implements Handler.Callback {
    final UPTsmAddon addon;

    UPTsmAddonMessageHandler(UPTsmAddon addon) {
        this.addon = addon;
    }

    @Override
    public final synchronized boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            UPTsmAddon.receivedRebootMsg();
        } else if (msg.what != 1) {
            // Returning false lets the Handler pass other codes on to its own handleMessage.
            return false;
        } else {
            UPTsmAddon.receivedNoRebootMsg();
        }
        return true;
    }
}
