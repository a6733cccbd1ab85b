package unnamed

import android.util.Log

/**
 * 埋点上报的门面：各 build/create/copy 方法把给出的参数收成一条事件的属性，
 * track/report 等方法发送事件。统计 SDK 在这里没有，事件只写进日志。
 * 参数名随各处调用而定。
 */
object EventTracker {
    private val logTag = StringDecoder.decode("")

    val instance: EventTracker get() = this

    private fun send(values: List<Any>) {
        Log.i(logTag, values.joinToString())
    }

    fun buildEvent(
        p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null,
        p6: Any? = null, p7: Any? = null, p8: Any? = null, p9: Any? = null, p10: Any? = null,
        p11: Any? = null, p12: Any? = null, p13: Any? = null, p14: Any? = null, p15: Any? = null,
        p16: Any? = null, p17: Any? = null, p18: Any? = null, pageId: Any? = null,
        belongPageId: Any? = null, clickId: Any? = null, belongClickId: Any? = null,
        belongFirPageName: Any? = null, materialCategoryName: Any? = null,
        materialUserGender: Any? = null, materialId: Any? = null, materialFunctionName: Any? = null,
        materialName: Any? = null, functionCode: Any? = null, showActionId: Any? = null,
        gender: Any? = null, scene: Any? = null, page: Any? = null, element: Any? = null,
        actionName: Any? = null, eventName: Any? = null, eventCategory: Any? = null,
        eventAction: Any? = null, locationName: Any? = null, function_Scene: Any? = null,
        eventTrackId: Any? = null, functionId: Any? = null, eventType: Any? = null,
        btnName: Any? = null, functions: Any? = null, role: Any? = null, puid: Any? = null,
        eventId: Any? = null, web_page: Any? = null, state: Any? = null, source: Any? = null,
        from: Any? = null, biz_type: Any? = null, func_name: Any? = null, ext_field: Any? = null,
        face_shape: Any? = null, moduleId: Any? = null, regionId: Any? = null, codeId: Any? = null,
        eventContent: Any? = null, editPageFrom: Any? = null, needFaceFusion: Any? = null,
        clothesGender: Any? = null, eventArg2: Any? = null, actionType: Any? = null,
        hairExtensionName: Any? = null, occupationType: Any? = null, viewSource: Any? = null,
        trasnferStyle: Any? = null, materialsName: Any? = null, trasnferId: Any? = null,
        reUsePictureId: Any? = null, eventOperator: Any? = null, tabType: Any? = null,
        containerType: Any? = null, unlockScene: Any? = null, unlockValue: Any? = null,
        shareChannel: Any? = null, isSuccess: Any? = null, exitClick: Any? = null,
        dialogDetailClick: Any? = null, itemType: Any? = null, viewState: Any? = null,
        magicCode: Any? = null, itemId: Any? = null, moduleType: Any? = null, itemName: Any? = null,
        category: Any? = null, act: Any? = null, label: Any? = null, key: Any? = null,
        stringValue: Any? = null, point: Any? = null
    ): List<Any> = listOfNotNull(
        p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, pageId,
        belongPageId, clickId, belongClickId, belongFirPageName, materialCategoryName,
        materialUserGender, materialId, materialFunctionName, materialName, functionCode, showActionId,
        gender, scene, page, element, actionName, eventName, eventCategory, eventAction, locationName,
        function_Scene, eventTrackId, functionId, eventType, btnName, functions, role, puid, eventId,
        web_page, state, source, from, biz_type, func_name, ext_field, face_shape, moduleId, regionId,
        codeId, eventContent, editPageFrom, needFaceFusion, clothesGender, eventArg2, actionType,
        hairExtensionName, occupationType, viewSource, trasnferStyle, materialsName, trasnferId,
        reUsePictureId, eventOperator, tabType, containerType, unlockScene, unlockValue, shareChannel,
        isSuccess, exitClick, dialogDetailClick, itemType, viewState, magicCode, itemId, moduleType,
        itemName, category, act, label, key, stringValue, point
    )

    fun buildEventData(
        propertyOne: Any? = null, propertyTwo: Any? = null, propertyFour: Any? = null,
        materialCategoryName: Any? = null, gender: Any? = null, eventProperty: Any? = null,
        CustomField1: Any? = null, propertyThree: Any? = null, search_para: Any? = null,
        materialName: Any? = null, faceType: Any? = null
    ): List<Any> = listOfNotNull(
        propertyOne, propertyTwo, propertyFour, materialCategoryName, gender, eventProperty,
        CustomField1, propertyThree, search_para, materialName, faceType
    )

    fun buildEventParams(
        p1: Any? = null, p2: Any? = null, mHomeGuideType: Any? = null, mMaterialType: Any? = null,
        mMaterialId: Any? = null, mMaterialName: Any? = null, faceType: Any? = null
    ): List<Any> = listOfNotNull(
        p1, p2, mHomeGuideType, mMaterialType, mMaterialId, mMaterialName, faceType
    )

    fun buildParams(
        p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null,
        p6: Any? = null, p7: Any? = null, p8: Any? = null, p9: Any? = null, module_code: Any? = null,
        material: Any? = null, fuction_code: Any? = null, viewName: Any? = null,
        activityName: Any? = null, eventId: Any? = null, desc: Any? = null, objectId: Any? = null,
        source: Any? = null, recommendAction: Any? = null, videoTitle: Any? = null,
        content: Any? = null, sex: Any? = null, task_no: Any? = null, module_name: Any? = null,
        from_page: Any? = null, cur_moudle_name: Any? = null, material_type: Any? = null,
        material_gender: Any? = null, filter_name: Any? = null, contentType: Any? = null,
        contentId: Any? = null, action: Any? = null, page: Any? = null, tabRow: Any? = null,
        materialId: Any? = null, functionType: Any? = null, name: Any? = null, objectState: Any? = null,
        faceType: Any? = null, ckModule: Any? = null, contents: Any? = null, module: Any? = null,
        element: Any? = null, gender: Any? = null, scene: Any? = null, extName: Any? = null,
        resultCode: Any? = null, execId: Any? = null, payType: Any? = null, productName: Any? = null,
        materialName: Any? = null, extra: Any? = null, genderCode: Any? = null, fromPage: Any? = null,
        duration: Any? = null, selectedGender: Any? = null, faceShape: Any? = null,
        contentName: Any? = null, actionResult: Any? = null, hairName: Any? = null,
        comeFrom: Any? = null, hair_type: Any? = null, hairList: Any? = null, fourth: Any? = null,
        eAct: Any? = null, page_name: Any? = null, value: Any? = null, use_model: Any? = null,
        sceneId: Any? = null, pageName: Any? = null, moduleName: Any? = null, actionName: Any? = null,
        position: Any? = null, unlockMode: Any? = null, sexy: Any? = null, wallCode: Any? = null,
        functionCode: Any? = null, wallName: Any? = null, entranceType: Any? = null, state: Any? = null
    ): List<Any> = listOfNotNull(
        p1, p2, p3, p4, p5, p6, p7, p8, p9, module_code, material, fuction_code, viewName, activityName,
        eventId, desc, objectId, source, recommendAction, videoTitle, content, sex, task_no,
        module_name, from_page, cur_moudle_name, material_type, material_gender, filter_name,
        contentType, contentId, action, page, tabRow, materialId, functionType, name, objectState,
        faceType, ckModule, contents, module, element, gender, scene, extName, resultCode, execId,
        payType, productName, materialName, extra, genderCode, fromPage, duration, selectedGender,
        faceShape, contentName, actionResult, hairName, comeFrom, hair_type, hairList, fourth, eAct,
        page_name, value, use_model, sceneId, pageName, moduleName, actionName, position, unlockMode,
        sexy, wallCode, functionCode, wallName, entranceType, state
    )

    fun copy(
        p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, eventType: Any? = null,
        actionType: Any? = null, objectId: Any? = null, activityEnter: Any? = null,
        algExpName: Any? = null, userType: Any? = null, nicePayType: Any? = null,
        objectState: Any? = null, sceneId: Any? = null, effectName: Any? = null, tabName: Any? = null,
        effectId: Any? = null, materialName: Any? = null, gender: Any? = null, sceneName: Any? = null,
        entrance: Any? = null, imgName: Any? = null, pageName: Any? = null, eventName: Any? = null,
        elementName: Any? = null, objectType: Any? = null, functionExtraOne: Any? = null,
        functionName: Any? = null, functionExtraTwo: Any? = null, funSource: Any? = null,
        business: Any? = null, unlockType: Any? = null, duration: Any? = null, materialId: Any? = null,
        name: Any? = null, moduleName: Any? = null, operationName: Any? = null,
        providerArea: Any? = null, position: Any? = null, contents: Any? = null, goodsName: Any? = null,
        payChannel: Any? = null, execId: Any? = null, extName: Any? = null, source: Any? = null,
        resultCode: Any? = null, from: Any? = null, which: Any? = null, button: Any? = null,
        close: Any? = null, vipScene: Any? = null, vipResult: Any? = null, planId: Any? = null,
        vipPayType: Any? = null, vipGoodsName: Any? = null, categoryId: Any? = null,
        actionId: Any? = null, actionIdExtra: Any? = null, appRecordExtra: Any? = null
    ): List<Any> = listOfNotNull(
        p1, p2, p3, p4, eventType, actionType, objectId, activityEnter, algExpName, userType,
        nicePayType, objectState, sceneId, effectName, tabName, effectId, materialName, gender,
        sceneName, entrance, imgName, pageName, eventName, elementName, objectType, functionExtraOne,
        functionName, functionExtraTwo, funSource, business, unlockType, duration, materialId, name,
        moduleName, operationName, providerArea, position, contents, goodsName, payChannel, execId,
        extName, source, resultCode, from, which, button, close, vipScene, vipResult, planId,
        vipPayType, vipGoodsName, categoryId, actionId, actionIdExtra, appRecordExtra
    )

    fun createEvent(
        p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null,
        mMapperFunctionScene: Any? = null, mFromPage: Any? = null, eventType: Any? = null,
        eventName: Any? = null, videoId: Any? = null, effectScene: Any? = null, extraInfo: Any? = null,
        pipi_dress_up_type: Any? = null
    ): List<Any> = listOfNotNull(
        p1, p2, p3, p4, mMapperFunctionScene, mFromPage, eventType, eventName, videoId, effectScene,
        extraInfo, pipi_dress_up_type
    )

    fun createEventParams(
        p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, state: Any? = null,
        type: Any? = null, eventId: Any? = null, eventDesc: Any? = null, eventAction: Any? = null,
        scene: Any? = null, eventType: Any? = null
    ): List<Any> = listOfNotNull(
        p1, p2, p3, p4, state, type, eventId, eventDesc, eventAction, scene, eventType
    )

    fun createParams(
        p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, ncomponent: Any? = null,
        action: Any? = null
    ): List<Any> = listOfNotNull(
        p1, p2, p3, p4, ncomponent, action
    )

    fun event(
        p1: Any? = null, p2: Any? = null
    ) = send(listOfNotNull(
        p1, p2
    ))

    fun getBasicParam(
        p1: Any? = null, p2: Any? = null, p3: Any? = null, p4: Any? = null, p5: Any? = null
    ): List<Any> = listOfNotNull(
        p1, p2, p3, p4, p5
    )

    fun getDefaultExtParams(
        p1: Any? = null, p2: Any? = null, pageName: Any? = null, clickEventName: Any? = null,
        style1: Any? = null, style2: Any? = null, style3: Any? = null, abtestTreatmentId: Any? = null
    ): List<Any> = listOfNotNull(
        p1, p2, pageName, clickEventName, style1, style2, style3, abtestTreatmentId
    )

    fun onEvent(
        p1: Any? = null, p2: Any? = null
    ) = send(listOfNotNull(
        p1, p2
    ))

    fun params(
        event: Any? = null, pageId: Any? = null, priority: Any? = null, isFirst: Any? = null,
        moduleId: Any? = null
    ): List<Any> = listOfNotNull(
        event, pageId, priority, isFirst, moduleId
    )

    fun report(
        p1: Any? = null, p2: Any? = null
    ) = send(listOfNotNull(
        p1, p2
    ))

    fun sendEvent(
        p1: Any? = null, p2: Any? = null
    ) = send(listOfNotNull(
        p1, p2
    ))

    fun track(
        p1: Any? = null, p2: Any? = null, eventName: Any? = null, params: Any? = null,
        behaviour: Any? = null, eventId: Any? = null, param: Any? = null, action: Any? = null,
        parameters: Any? = null, event: Any? = null
    ) = send(listOfNotNull(
        p1, p2, eventName, params, behaviour, eventId, param, action, parameters, event
    ))

    fun trackClick(
        p1: Any? = null, p2: Any? = null, p3: Any? = null
    ) = send(listOfNotNull(
        p1, p2, p3
    ))

    fun trackEvent(
        p1: Any? = null, p2: Any? = null, key: Any? = null, params: Any? = null
    ) = send(listOfNotNull(
        p1, p2, key, params
    ))

    fun trackShow(
        p1: Any? = null, p2: Any? = null
    ) = send(listOfNotNull(
        p1, p2
    ))
}
