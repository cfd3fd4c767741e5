// Stand-in for the Unity engine's UnityPlayer, which only a Unity build provides. It holds the
// game's activity and prints each message the SDK sends to a script instead of delivering it.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String object, String method, String message) {
        System.out.println("UnitySendMessage " + object + "." + method + " " + message);
    }
}
