package base

/** What the app's function types (app.function.Function0..12) have in common: a function returning R. */
interface FunctionBase<out R>
