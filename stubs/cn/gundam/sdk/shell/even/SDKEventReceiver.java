// Stand-in for the channel SDK (served by no registry here): base class of the event receivers.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
