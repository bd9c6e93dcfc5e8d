/*
 * Defines the countable object models as shared top-level constants, groups them into category
 * lists, and maps each model to its icon and counting unit. Each constant pairs a numeric id with
 * a display title. getModelByTitle and getIconResByTitle look up by that exact title string, while
 * getUnitByModelId looks up by the numeric id. A title or id that matches no branch gives null
 * from the two title lookups and "根" from the unit lookup.
 */
package com.lanrania.module_custom.model

import cn.seldenix.open.count.model.Model
import com.lanrania.module_custom.R

/**
 * The first argument is the numeric id that getUnitByModelId switches on; the second is the title
 * string that both title lookups compare against character for character.
 */
val 钢管=Model(1,"钢管")

val 钢筋=Model(2,"钢筋")

val 盘口横杆=Model(3,"盘口横杆")

val 方木=Model(4,"方木")

val 快拆架=Model(5,"快拆架")

val 圆木=Model(6,"圆木")

val 方管=Model(7,"方管")

val 布料卷=Model(8,"布料卷")

val 轮扣=Model(9,"轮扣")

val 珍珠=Model(10,"珍珠")

val 病毒采样管=Model(11,"病毒采样管")

val 盘扣斜杆=Model(12,"盘扣斜杆")

val 盘口立杆=Model(13,"盘口立杆")

val 竹签=Model(14,"竹签")

val 圆铁签=Model(15,"圆铁签")

val 人=Model(16,"人")

val 椭圆管=Model(19,"椭圆管")


val 玉石颗粒=Model(21,"玉石颗粒")


/**
 * The three magnet titles use full-width parentheses, so a caller passing "磁铁(圆柱)" with ASCII
 * brackets gets null from getModelByTitle and getIconResByTitle.
 */
val 磁铁圆柱=Model(23,"磁铁（圆柱）")

val 磁铁方形=Model(24,"磁铁（方形）")

val 磁铁瓦型=Model(25,"磁铁（瓦型）")

val 烟盒=Model(26,"烟盒")

val 药丸=Model(28,"药丸")

val 焊条=Model(29,"焊条")

val 胡萝卜种子=Model(39,"胡萝卜种子")

val 龙虾苗=Model(37,"龙虾苗")

val 蟹苗=Model(34,"蟹苗")

val 安瓿瓶=Model(55,"安瓿瓶")

val 棉签=Model(56,"棉签")

val 羊航拍=Model(47,"羊（航拍）")

/**
 * Ids are not unique: 仔猪, 胶囊 and 育肥猪 all carry 75, so anything keyed by id alone, such as
 * getUnitByModelId, treats them the same.
 */
val 仔猪=Model(75,"仔猪")


val 胶囊=Model(75,"胶囊")

val 钢板=Model(76,"钢板")

val 月饼=Model(20,"月饼")

val 玉米粒=Model(48,"玉米粒")

val 红细胞=Model(46,"红细胞")

val 猪仔=Model(18,"猪仔")

val 卡板=Model(87,"卡板")

val 菌落 = Model(64,"菌落")

val 高精菌落 = Model(88,"高精菌落")

val 保育猪=Model(79,"保育猪")

val 育肥猪=Model(75,"育肥猪")

val 西林瓶=Model(201,"西林瓶")

val PVC管=Model(202,"PVC管")

val 鱼竿=Model(203,"鱼竿")

val 杏仁=Model(205,"杏仁")

/**
 * Id 0 has no branch in getUnitByModelId, and this title has no branch in getIconResByTitle, so it
 * gets unit "根" and a null icon.
 */
val 智能框选=Model(0,"智能框选")

val 通用圆形=Model(1001,"通用圆形")

val 通用方形=Model(1002,"通用方形")

val 通用空心=Model(1003,"通用空心")

val 通用实心=Model(1004,"通用实心")

val 通用颗粒=Model(1005,"通用颗粒")

/**
 * Holds plain title strings rather than Model objects. The last entry "更多" matches no branch in
 * getModelByTitle or getIconResByTitle, so both return null for it.
 */
val homeList:MutableList<String> = mutableListOf("竹签","方管","布料卷","圆木","方木","盘口横杆","盘口立杆","更多")

/**
 * The category lists are mutable top-level values. Adding to or removing from one changes what
 * every reader of that list sees for the rest of the process. A model may appear in only some
 * lists, or in none; 高精菌落, 通用颗粒 and 智能框选, for example, are in none.
 */
val jzlxList:MutableList<Model> = mutableListOf(钢管,方管,钢筋,钢板,盘扣斜杆,盘口横杆,盘口立杆,布料卷,方木,圆木,快拆架,卡板,焊条,椭圆管,轮扣)

val tyjsList:MutableList<Model> = mutableListOf(通用圆形,通用方形,通用空心,通用实心)

val shjsList:MutableList<Model> = mutableListOf(人,竹签,玉石颗粒,鱼竿,棉签,磁铁圆柱,圆铁签,烟盒,月饼,磁铁方形,磁铁瓦型)

val yljkList:MutableList<Model> = mutableListOf(胶囊,病毒采样管,西林瓶,药丸,红细胞,安瓿瓶,菌落)

val nyyzList:MutableList<Model> = mutableListOf(蟹苗,胡萝卜种子,龙虾苗,保育猪,育肥猪,仔猪,羊航拍,玉米粒,珍珠,杏仁)


/**
 * Returns the shared constant itself, not a copy, for an exact title match, and null for any other
 * string.
 */
fun getModelByTitle(title:String):Model? {

    return when(title){

        "钢管" ->{
            钢管
        }

        "钢筋" ->{
            钢筋
        }

        "盘口横杆" ->{
            盘口横杆
        }

        "方木" ->{
            方木
        }

        "快拆架" ->{
            快拆架
        }

        "圆木" ->{
            圆木
        }

        "方管" ->{
            方管
        }

        "布料卷" ->{
            布料卷
        }

        "轮扣" ->{
            轮扣
        }

        "珍珠" ->{
            珍珠
        }

        "病毒采样管" ->{
            病毒采样管
        }

        "盘扣斜杆" ->{
            盘扣斜杆
        }

        "盘口立杆" ->{
            盘口立杆
        }

        "竹签" ->{
            竹签
        }

        "圆铁签" ->{
            圆铁签
        }

        "人" ->{
            人
        }

        "椭圆管" ->{
            椭圆管
        }

        "玉石颗粒" ->{
            玉石颗粒
        }

        "磁铁（圆柱）" ->{
            // The key uses the full-width bracket form of the title while the returned constant is
            // the bracket-free name.
            磁铁圆柱
        }

        "磁铁（方形）" ->{
            磁铁方形
        }

        "磁铁（瓦型）" ->{
            磁铁瓦型
        }

        "烟盒" ->{
            烟盒
        }

        "药丸" ->{
            药丸
        }

        "焊条" ->{
            焊条
        }

        "胡萝卜种子" ->{
            胡萝卜种子
        }

        "龙虾苗" ->{
            龙虾苗
        }

        "蟹苗" ->{
            蟹苗
        }

        "安瓿瓶" ->{
            安瓿瓶
        }

        "棉签" ->{
            棉签
        }

        "羊（航拍）" ->{
            羊航拍
        }

        "仔猪" ->{
            仔猪
        }

        "胶囊" ->{
            胶囊
        }

        "钢板" ->{
            钢板
        }

        "月饼" ->{
            月饼
        }

        "玉米粒" ->{
            玉米粒
        }

        "红细胞" ->{
            红细胞
        }

        "猪仔" ->{
            猪仔
        }

        "卡板" ->{
            卡板
        }

        "菌落" ->{
            菌落
        }

        "高精菌落" ->{
            高精菌落
        }

        "保育猪" ->{
            保育猪
        }

        "育肥猪" ->{
            育肥猪
        }

        "西林瓶" ->{
            西林瓶
        }

        "PVC管" ->{
            PVC管
        }

        "鱼竿" ->{
            鱼竿
        }

        "杏仁" ->{
            杏仁
        }

        "智能框选" ->{
            智能框选
        }

        "通用圆形" ->{
            通用圆形
        }

        "通用方形" ->{
            通用方形
        }

        "通用空心" ->{
            通用空心
        }

        "通用实心" ->{
            通用实心
        }

        "通用颗粒" ->{
            通用颗粒
        }


        else ->{
            // Reached for every title not listed above, including the empty string and "更多".
            null
        }

    }

}

/**
 * Returns a drawable resource id from the mipmap set for a title, or null. Titles with a model but
 * no branch here are 高精菌落, PVC管, 智能框选 and 通用颗粒, so callers must handle null for them.
 */
fun getIconResByTitle(title:String):Int? {

    return when(title){

        "钢管" ->{
            R.mipmap.image_gangguan
        }

        "钢筋" ->{
            R.mipmap.image_gangjin
        }

        "盘口横杆" ->{
            R.mipmap.image_pankouhenggan
        }

        "方木" ->{
            R.mipmap.image_fangmu
        }

        "快拆架" ->{
            R.mipmap.image_kuaichaijia
        }

        "圆木" ->{
            R.mipmap.image_yuanmu
        }

        "方管" ->{
            R.mipmap.image_fangguan
        }

        "布料卷" ->{
            R.mipmap.image_buliaojuan
        }

        "轮扣" ->{
            R.mipmap.image_lunkou
        }

        "珍珠" ->{
            R.mipmap.image_zhenzhu
        }

        "病毒采样管" ->{
            R.mipmap.image_caiyangguan
        }

        "盘扣斜杆" ->{
            R.mipmap.image_pankouxiegan
        }

        "盘口立杆" ->{
            R.mipmap.image_pankouligan
        }

        "竹签" ->{
            R.mipmap.image_zhuqian
        }

        "圆铁签" ->{
            R.mipmap.image_yuantieqian
        }

        "人" ->{
            R.mipmap.image_human
        }

        "椭圆管" ->{
            R.mipmap.image_tuoyuanguan
        }

        "玉石颗粒" ->{
            R.mipmap.image_yushi
        }

        "磁铁（圆柱）" ->{
            R.mipmap.image_citieyuanzhu
        }

        "磁铁（方形）" ->{
            R.mipmap.image_citiefangxing
        }

        "磁铁（瓦型）" ->{
            R.mipmap.image_citiewaxing
        }

        "烟盒" ->{
            R.mipmap.image_yanhe
        }

        "药丸" ->{
            R.mipmap.image_yaowan
        }

        "焊条" ->{
            R.mipmap.image_hantiao
        }

        "胡萝卜种子" ->{
            R.mipmap.image_huluobozhongzi
        }

        "龙虾苗" ->{
            R.mipmap.image_longxiamiao
        }

        "蟹苗" ->{
            R.mipmap.image_xiemiao
        }

        "安瓿瓶" ->{
            R.mipmap.image_anbuping
        }

        "棉签" ->{
            R.mipmap.image_mianqian
        }

        "羊（航拍）" ->{
            R.mipmap.image_sheep
        }

        "仔猪" ->{
            R.mipmap.image_zaizhu
        }

        "胶囊" ->{
            R.mipmap.image_jiaonang
        }

        "钢板" ->{
            R.mipmap.image_gangban
        }

        "月饼" ->{
            R.mipmap.image_yuebing
        }

        "玉米粒" ->{
            R.mipmap.image_corn
        }

        "红细胞" ->{
            R.mipmap.image_redcell
        }

        "猪仔" ->{
            // 猪仔 and 仔猪 share this same icon resource.
            R.mipmap.image_zaizhu
        }

        "卡板" ->{
            R.mipmap.image_kaban
        }

        "菌落" ->{
            R.mipmap.image_junluo
        }

        "保育猪" ->{
            R.mipmap.image_baoyuzhu
        }

        "育肥猪" ->{
            R.mipmap.image_yufeizhu
        }

        "西林瓶" ->{
            R.mipmap.image_xilinping
        }

        "鱼竿" ->{
            R.mipmap.image_yugan
        }

        "杏仁" ->{
            R.mipmap.image_xingren
        }

        "通用圆形" ->{
            R.mipmap.image_generalround
        }

        "通用方形" ->{
            R.mipmap.image_generalsquare
        }

        "通用空心" ->{
            R.mipmap.image_hollow
        }

        "通用实心" ->{
            R.mipmap.image_solid
        }

        else ->{
            null
        }

    }

}

/**
 * Matches the first branch whose id list contains the argument and returns its unit string. Ids
 * with no branch fall through to "根"; for example, 88, 202, 0 and 1005 all yield "根", while 76
 * yields "张".
 */
fun getUnitByModelId(id:Int):String {

    return when(id){

        23,24,25,26 ->{
            "个"
        }

        18,29 ->{
            "根"
        }

        37,34 ->{
            "只"
        }

        16 ->{
            "个"
        }

        55,87 ->{
            "个"
        }

        56 ->{
            "根"
        }

        47 ->{
            "只"
        }

        48 ->{
            "粒"
        }

        // Because 75 is shared, 仔猪 and 育肥猪 both get "粒" here, the same unit as 胶囊.
        75 ->{
            "粒"
        }

        79 ->{
            "头"
        }

        76 ->{
            "张"
        }

        20 ->{
            "块"
        }

        64,201 ->{
            "个"
        }

        39 ->{
            "粒"
        }

        205,28 ->{
            "颗"
        }

        // Covers most of the rod-like models: 1 钢管 → "根". Id 5 is not in this group; it has its
        // own branch returning "套".
        1,2,3,4,6,7,9,12,13,15,14 ->{
            "根"
        }

        // Lists only 1001 to 1004; 1005 has no branch and uses the default "根".
        1001,1002,1003,1004 ->{
            "个"
        }

        203 ->{
            "根"
        }

        19 ->{
            "根"
        }

        5 ->{
            "套"
        }

        46 ->{
            "个"
        }

        11 ->{
            "支"
        }

        8 ->{
            "卷"
        }

        21 ->{
            "颗"
        }

        10 ->{
            "颗"
        }

        else ->{
            "根"
        }

    }

}
