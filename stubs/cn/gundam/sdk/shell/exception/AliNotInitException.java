// Stand-in for the channel SDK (served by no registry here): thrown when the SDK is used before initSdk.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
}
