package unnamed

/** 把应答体按 JSON（Gson）解析成请求类型的转换器，即 [JsonConverter]（调用处的类型多为 Gson 的 @Keep 实体，kotlinx 解析不了） */
typealias ResponseConverter = JsonConverter
