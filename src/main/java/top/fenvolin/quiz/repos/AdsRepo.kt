/*
 * Declares local storage and server sync of native ads, plus ad selection.
 */
package top.fenvolin.quiz.repos

import top.fenvolin.quiz.data.models.NativeAds

interface AdsRepo {

    fun clear()

    fun hasData(): Boolean

    suspend fun sync()

    fun getFactAds(): List<NativeAds>

    fun takeMainAd(): NativeAds?

}
