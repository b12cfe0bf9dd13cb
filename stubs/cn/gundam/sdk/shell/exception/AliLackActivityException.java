// Stand-in for the channel SDK (served by no registry here): thrown when no activity is given.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
}
