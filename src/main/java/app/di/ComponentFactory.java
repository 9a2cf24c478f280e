package app.di;

/**
 * 按类型解析出 {@link Marker}
 */
public interface ComponentFactory {

    /**
     * @param type 标记类型
     */
    Marker resolve(Class<?> type);
}
