/*
 * Contract a channel adapter implements; GameApi calls realInit, sdkApiDoPay and sdkApiOnGameExit.
 */
package gamelib.api;

/**
 * 渠道SDK接口，由各渠道实现
 **/
public interface ISdkApi {
    boolean sdkApiNeedBuy();

    void realInit();

    int sdkApiInitSwitch();

    void sdkApiDoPay(String payItemName);

    int sdkApiGetCode();

    void sdkApiHandleOrderDrop();

    boolean sdkApiOnGameExit();
}
