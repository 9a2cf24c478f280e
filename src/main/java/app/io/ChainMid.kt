/*
 * Declares an empty open class between ChainBase and ChainLeaf.
 */
package app.io

open class ChainMid : ChainBase()
