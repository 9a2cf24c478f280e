/*
 * Lists the three states NetworkState records: no usable network, a network other than Wi-Fi, and
 * Wi-Fi.
 */
package app.util5

enum class NetworkType {
    OFF, WAP, WIFI
}
