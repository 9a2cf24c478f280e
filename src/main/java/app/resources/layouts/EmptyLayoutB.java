package app.resources.layouts;

/** @noinspection EmptyClass*/
public final class EmptyLayoutB {
}
