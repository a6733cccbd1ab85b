package com.luck.picture.lib

/** 选图处理失败（缓存、索权或人脸检测未通过） */
class MediaExecError
