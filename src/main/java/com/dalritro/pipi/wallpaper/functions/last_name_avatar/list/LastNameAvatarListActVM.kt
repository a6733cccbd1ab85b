/*
 * Loads a category list with a network POST and exposes it to observers as read-only LiveData.
 * fetchTabList runs the request in a lifecycle-bound scope and publishes the parsed list, or an
 * empty list if the request throws.
 */
package com.dalritro.pipi.wallpaper.functions.last_name_avatar.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.JsonParams
import unnamed.ResponseConverter
import unnamed.StringDecoder

class LastNameAvatarListActVM : ViewModel() {
    companion object{
        private val TAG = StringDecoder.decode("")
    }
    private val categoryList = MutableLiveData<List<CategoryBean>>()
    /**
     * Observers get only the read-only type, so values can only be published through fetchTabList.
     */
    fun getCategoryList(): LiveData<List<CategoryBean>> = categoryList

    fun fetchTabList() {
        scopeNetLife {

            // ResponseConverter turns the response body into List<CategoryBean>, and await
            // suspends until that list or an error is ready.
            val categoryBeans = Post<List<CategoryBean>>(StringDecoder.decode("")) {
                converter = ResponseConverter()
                json(JsonParams(StringDecoder.decode("") to StringDecoder.decode("")))
            }.await()
            categoryList.postValue(categoryBeans)

        }.catch {
            // On failure, publish an empty list
            categoryList.postValue(emptyList())

        }

    }
}
