/*
 * Declares an empty open class that ChainMid extends.
 */
package app.io

open class ChainBase
