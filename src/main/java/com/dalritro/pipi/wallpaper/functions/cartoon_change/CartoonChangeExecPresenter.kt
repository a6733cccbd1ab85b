/*
 * Drives a two-entry cartoon picker: the caller attaches a listener, selects entries by index and
 * can later save the chosen result. Picking a non-default entry whose isUnlock is false uploads
 * the user's image, sends the returned URL in an ApiRequests call, parses the reply into a
 * CartoonResultBean and stores it on the selected item before notifying the listener. An empty
 * upload result, a missing or unparsable reply and a request failure all end in
 * onStatusChanged(100). selectedIndex is state shared by selection, the reply handler and
 * saveResult, and after detachListener any late callback is dropped.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.R
import org.json.JSONObject
import unnamed.AdReporter3
import unnamed.ApiRequests
import unnamed.BaseRequest
import unnamed.CartoonChangeListener
import unnamed.MediaSaveCallback
import unnamed.MediaSaver
import unnamed.Listener2
import unnamed.OssUploader
import unnamed.StringDecoder

class CartoonChangeExecPresenter {
    /**
     * The list order defines the indices used by selectItem, selectedIndex and saveResult; entry 0
     * is the default one with no icon.
     */
    private val items: ArrayList<CartoonChangeBean> = arrayListOf(
        CartoonChangeBean(0, 0),
        CartoonChangeBean(R.mipmap.img_cartoon_1, 1),
    )

    /**
     * Starts at 0, the default entry, and only selectItem changes it, and only for in-range
     * indices.
     */
    private var selectedIndex:Int = 0
    private var listener: CartoonChangeListener? = null

    fun setListener(listener: CartoonChangeListener) {
        this.listener = listener
    }

    fun detachListener(){
        this.listener = null
    }

    /**
     * Out-of-range indices are ignored and leave the selection unchanged; the default entry
     * notifies with true, while other entries either start generation or notify with false.
     */
    fun selectItem(context: Context, selfSelfImage: LocalMedia, index: Int) {
        if (index !in 0 until items.size) return
        val item = items[index]

        if (item.isDefault) {
            listener?.onItemSelected(item, index, true)//加载默认数据
        } else {
            if (!item.isUnlock) {
                changeCartoon(context,selfSelfImage)
            } else {
                listener?.onItemSelected(item, index, false)
            }
        }
        // Assigned after changeCartoon is started; the reply handler reads selectedIndex when it
        // runs, so the result lands on whichever entry is selected at that moment.
        selectedIndex = index
    }

    /**
     * 生成AI卡通图
     */
    private fun changeCartoon(context: Context, selfSelfImage: LocalMedia){
        // An empty URL, which is also what onClear delivers, counts as an upload failure.
        uploadMedia(context,selfSelfImage){ url->
            if (TextUtils.isEmpty(url))  listener?.onStatusChanged(100)
            else requestCartoon(url)
        }
    }

    private fun requestCartoon(url: String) {
        val jsonObject = JSONObject()
        // The body carries the uploaded URL and the constant 1 under keys from StringDecoder.
        jsonObject.put(StringDecoder.decode(""), url)
        jsonObject.put(StringDecoder.decode(""), 1)

        ApiRequests().request(jsonObject, object : BaseRequest.JsonCallback {

            override fun onSuccess(obj: JSONObject?) {

                obj?.let {
                    // optString gives an empty string for a missing field, and Gson parses that to
                    // null, which takes the status 100 branch.
                    val dataString = it.optString(StringDecoder.decode(""))
                    val data = GsonUtils.fromJson(dataString, CartoonResultBean::class.java)
                    if(data != null){
                        items[selectedIndex].apply {
                            result = data
                            listener?.onItemSelected(this, selectedIndex,false)//加载生成数据的数据
                        }

                    }else listener?.onStatusChanged(100)
                }?:listener?.onStatusChanged(100)

            }

            override fun onFailure(obj: JSONObject?) {
                listener?.onStatusChanged(100)
            }

        })
    }

    /**
     * 上传用户选择的图片到OSS服务器
     */
    private fun uploadMedia(context: Context,media: LocalMedia,callback:(String)->Unit){
        // The remote path is the configured prefix plus the media's file name, while the bytes
        // come from its cache file.
        val parameters = OssParameters()
        parameters.ossFilePath = "${OssUploader.Config.ossFilePathPrefix()}${media.fileName}"
        parameters.contentType = OssUploader.Config.contentType()
        parameters.path = media.cacheFileName

        OssUploader.upload(context,parameters,object :Listener2{
            override fun onMessage(message: String) {
                callback(message)
            }

            override fun onClear() {
                callback("")
            }
        })


    }

    /**
     * Index 0 only shows a toast; saving goes ahead only when the selected entry already holds a
     * result.
     */
    fun saveResult(context: Context) {
        if (selectedIndex !in 0 until items.size) return
        if(selectedIndex == 0) {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
        items[selectedIndex].result?.run {
            AdReporter3.report(StringDecoder.decode(""))
            MediaSaver.saveImage(context, resultUrl, object : MediaSaveCallback {
                override fun onSuccess() {
                    // The loading state is dismissed on both outcomes; only a successful save
                    // opens SaveSuccessDialog.
                    AdReporter3.dismissLoading()
                    SaveSuccessDialog.show(context)
                }

                override fun onError(e: MediaSaveError) {
                    AdReporter3.dismissLoading()
                    ToastUtils.showShort(StringDecoder.decode(""))
                }

            })
        }

    }

    /**
     * Hands over the live list, not a copy, so later result updates are visible through it.
     */
    fun refreshItems() {
        listener?.onItemsRefreshed(items)
    }
}
