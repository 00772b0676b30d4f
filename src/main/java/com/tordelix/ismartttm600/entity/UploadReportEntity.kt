package com.tordelix.ismartttm600.entity

/**
 * When serialized by reflection, these short field names are the payload keys, so renaming a field
 * changes the keys.
 */
class UploadReportEntity {
    var detectData: DetectData? = null

    class DetectData {
        var cv: String = ""             //车辆代码
        var sn: String = ""            //产品编号
        var n: String = ""                  //设备名称
        var ln: String = ""             //车牌号
        var unit: Int = 0                          //测量单位：0 mm; 1 inch
        var i: VehicleInfo? = null     //车辆信息
        var t: String = ""                //测量时间
        var factoryName: String = ""             //工厂名称
        var address: String = ""                 //地址
        var contactNo: String = ""               //联系电话
        var type: Int = 0                          //检测类型：1 公交车; 2 重型卡车; 3 工程车辆; 4 机动车; 5 非机动车
        var email: String = ""                   //电子邮箱
        var isSave: Int = 0                        //是否存档：0 未存档; 1 已存档
        var s: Int = 0                         //车辆状态：0 无操作 ; 1 正在检测 ; 2 测量中 ; 3 正在提交 ; 4 检测完成
        var btype: Int = 0                         //所属商家id
        var dr: DetectResult? = null   //检测信息
        var edition: Int = 0                       //刻度： 0 台湾版; 1 正常
        var ro: Other? = null                 //其他信息
    }

    class DetectResult {
        var tm: Int = 0              //检测时间
        /**
         * Only the shape of this timestamp is shown. It is a plain string and is not checked
         * against tm.
         */
        var ts: String = ""     //检测时间戳 yyyyMMddhhmmss
        var d: Float = 0f            //最小胎纹深度
        var rl: MinDeepInfo? = null //深度信息
        /**
         * The lists are val and start empty, so callers fill them in place and never see null.
         */
        val r = ArrayList<DetectDetail>() //检测详情
    }

    class MinDeepInfo {
        var l1: String = ""
        var r1: String = ""
        var ll1: String = ""
        var ll2: String = ""
        var rr1: String = ""
        var rr2: String = ""
    }

    class DetectDetail {
        /**
         * Wheel positions run 1 to 12, as listed above.
         */
        var p: Int = 0   //1-->12 轮序 1 代表左前轮, 2 代表右前轮, 3 代表左中轮, 4 代表右中轮, 5 代表左中1轮, 6 代表左中2轮, 7 代表右中1轮, 8 代表右中2轮,
        //          9代表左后1轮, 10 代表左后2轮, 11 代表右后1轮, 12 代表右后2轮
        var z: Int = 0       //1,2,3,4--> 左边到右排序
        var n: String = ""   //轮胎名称
        val gd = ArrayList<String>()      //结果
    }

    class VehicleInfo {
        var cn: String = ""        //车牌号
        var m: String = ""           //车型号
        var cb: String = ""        //车品牌
        var cy: String = ""         //车辆年份
        /**
         * Drive type is a digit kept as a String, while unit, type and s are Int codes.
         */
        var dt: String = ""       //驱动类型：1 后驱; 2 前驱; 3 四驱
        var t: TyreInfo? = null
    }

    class TyreInfo {
        var l1: String = ""
        var r1: String = ""
        var ll1: String = ""
        var ll2: String = ""
        var rr1: String = ""
        var rr2: String = ""
    }

    class Other {
        var tw: TyreWorn? = null
        var fs: MaintainSuggest? = null
    }

    class TyreWorn {
        /**
         * The n and w lists are separate. Nothing here keeps their lengths equal.
         */
        val n = ArrayList<String>()
        val w = ArrayList<String>()
    }

    class MaintainSuggest {
        var s: Int = 0
        val g = ArrayList<String>()
    }
}
