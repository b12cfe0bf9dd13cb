/*
 * Receives the pay results that GameApi forwards from the adapter.
 */
package gamelib.api;

/**
 * 支付结果回调，由游戏传入
 **/
public interface IPayCallback {
    void onPaySuccess(String payItem);

    void onPayFailed(int code, String msg);
}
