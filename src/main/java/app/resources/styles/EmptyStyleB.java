package app.resources.styles;

/** @noinspection EmptyClass*/
public final class EmptyStyleB {
}
