package app.resources.marks;

/** @noinspection EmptyClass*/
public final class EmptyMarkE {
}
