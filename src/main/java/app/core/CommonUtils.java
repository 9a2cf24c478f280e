/*
 * Small static helpers: a null-or-empty check for lists, and a px to sp conversion that uses the
 * display's scaledDensity.
 */
package app.core;

import android.content.Context;

import java.util.List;

public class CommonUtils {

    /**
     * @method 判断集合是否为空
     */
    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }

    /**
     * @method 判断集合是否为不为空
     */
    public static <T> boolean isNotEmpty(List<T> list) {
        return !isEmpty(list);
    }

    /**
     * @param context 上下文
     * @return 转换后的sp值
     * @method px转sp
     */
    public static int pxToSp(Context context,float pxVal){
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest whole value: 31px at scaledDensity
        // 3 is 10.33, plus 0.5 gives 10.83, so the result is 10.
        return (int) (pxVal/fontScale+0.5f);
    }
}
