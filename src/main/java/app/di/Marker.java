package app.di;

/**
 * 标记接口
 */
public interface Marker {
}
