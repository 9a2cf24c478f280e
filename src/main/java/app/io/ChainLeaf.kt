/*
 * Declares an empty open class that ends the ChainBase, ChainMid chain.
 */
package app.io

open class ChainLeaf : ChainMid()
