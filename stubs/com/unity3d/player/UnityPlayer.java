// Stand-in for the Unity engine, not rebuilt: logs each message under the tag Unity.
package com.unity3d.player;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        android.util.Log.d("Unity", gameObject + "." + methodName + ": " + message);
    }
}
