// Stand-in for the channel SDK (served by no registry here): screen orientation.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT
}
