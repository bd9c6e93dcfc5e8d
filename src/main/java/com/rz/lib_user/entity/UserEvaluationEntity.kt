/*
 * Supplies a fixed set of user reviews, each pairing an avatar drawable resource id with a display
 * name, a source-channel label and review text, through a companion property. Each read of the
 * property builds a new list of five entries in a fixed order, so changes a caller makes to one
 * returned list never show up in the next read.
 */
package com.rz.lib_user.entity

import com.rz.lib_user.R

/**
 * avatar holds an R.mipmap resource id, not image data; as a data class, two entries with equal
 * fields compare equal.
 */
data class UserEvaluationEntity(val avatar: Int, val userName: String, val market: String, val evaluation: String) {

    companion object {
        /**
         * This is a computed getter rather than a stored field, so every access allocates the list
         * and all five entities again; a caller that reads it repeatedly should keep one result.
         */
        val list: List<UserEvaluationEntity>
            get() {
                val list: MutableList<UserEvaluationEntity> = ArrayList()
                list.add(
                    UserEvaluationEntity(
                        R.mipmap.avatar_1,
                        "晨跑的橙子",
                        "来自小米渠道",
                        "最近在装修小书房，最头疼的就是挂画和装书架总怕不平！之前用水平仪还要拿尺子比划半天，现在用「万物可测」的水平测量功能，手机往墙上一贴，红绿线一显示就知道哪边高哪边低，连0.5°的误差都能测出来！关键还能存照片记录，给师傅看的时候直接说‘按这张图的标记调’，省了好多沟通时间～ 其他功能比如分贝测试也超实用，装修电钻声太大，测了下有90多分贝，赶紧让工人歇会儿护耳朵，这钱花得值！"
                    )
                )
                list.add(
                    UserEvaluationEntity(
                        R.mipmap.avatar_2,
                        "山间清风",
                        "来自vivo渠道",
                        "徒步和露营最需要的就是方向感和环境判断！之前用手机自带的指南针总飘，这次试了「万物可测」的指南针功能，配合方向校准，连山林里的小路偏移都能精准提示，再也没绕错过路～ 上次露营搭帐篷，用水平测量检查支架是否平稳，避免了半夜被帐篷砸醒的社死现场😂 另外，山里安静时测分贝值（30-40dB）特别治愈，城市里测早晚高峰（80dB+）也直观，提醒自己多戴降噪耳机，健康细节它都帮着盯着～"
                    )
                )
                list.add(
                    UserEvaluationEntity(
                        R.mipmap.avatar_3,
                        "午后咖啡",
                        "来自vivo渠道",
                        "作为每天带学员练3小时的教练，监测心率太重要了！之前用手环测还要摘下来，现在用「万物可测」的心率测试，学员运动时对着手指拍10秒就能出数值，实时调整训练强度超方便～ 最贴心的是能自动记录历史数据，学员问‘今天心率怎么偏高’，翻记录一看发现是前一天没休息好，沟通起来更有依据。而且操作巨简单，学员自己就能上手测，省了我好多事儿！"
                    )
                )
                list.add(
                    UserEvaluationEntity(
                        R.mipmap.avatar_4,
                        "听雨的猫",
                        "来自oppo渠道",
                        "年纪大了眼神儿不好，手机上点东西总怕按错。这个APP界面特别清爽，图标大、字儿也清楚，我这种‘手机小白’学了半小时就会用！上次买菜怀疑摊主少给鸡蛋，用「拍照识数」数包装盒上的数量，一下就对上了；给孙子辅导作业，遇到不认识的植物拍张照，马上跳出学名和习性，比我查字典快多了～ 最实用的还是「水平测量」，上次擦玻璃架子总晃，用它一照就知道螺丝松了，自己动手拧两下就好了，不用等儿子跑一趟，省心！"
                    )
                )
                list.add(
                    UserEvaluationEntity(
                        R.mipmap.avatar_6,
                        "星河漫步",
                        "来自荣耀渠道",
                        "打工人的时间就是钱！这个APP把‘效率工具’都集成了，太懂我们了～ 每天整理客户发来的截图，用「文本识别」提取合同里的关键数字，比手动复制粘贴快10倍；拍产品图时用「水平测量」校准角度，发朋友圈再也不用P图调角度；连开会记录潦草的字迹，拍张照转文字都能识别个八九不离十（毕竟手写体确实难）。唯一小建议是希望OCR能支持更多字体，但已经比同类工具强太多了！"
                    )
                )
                // The list is typed as a read-only List, backed by an ArrayList, with entries at
                // indices 0 to 4 in the order they were added.
                return list
            }
    }
}
