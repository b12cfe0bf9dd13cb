/*
 * Static settings the game assigns before the library reads them.
 */
package gamelib;

public class GameConfig {
    public static String[] permissions = new String[]{};

    // 客服QQ，由游戏设置
    public static String us_qq = "";

    // 插屏广告展示概率(百分比)，由游戏设置
    public static int inter_rate = 50;
}
