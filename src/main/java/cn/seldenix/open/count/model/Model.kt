/*
 * Serializable id-and-title pairs with a fixed set of predefined instances that getModels returns
 * as one list.
 */
package cn.seldenix.open.count.model

import java.io.Serializable

data class Model(
    val id: Int,
    val title: String,
) : Serializable {
    companion object {

        val 钢管: Model = Model(1, "数钢管")

        val 钢筋: Model = Model(2, "数钢筋")

        val 布料卷: Model = Model(8, "数布料卷")

        val 盘扣横杆: Model = Model(3, "数盘扣横杆")

        val 方管: Model = Model(7, "数方管")

        val 方木: Model = Model(4, "数方木")

        val 轮扣: Model = Model(9, "数轮扣")

        val 圆木: Model = Model(6, "数圆木")

        val 快拆架: Model = Model(5, "数快拆架")

        /**
         * Builds a new list on each call; order follows the declarations, not the ids, so ids run
         * 1, 2, 8, 3, 7, 4, 9, 6, 5.
         */
        fun getModels(): ArrayList<Model> {
            return arrayListOf(
                钢管,
                钢筋,
                布料卷,
                盘扣横杆,
                方管,
                方木,
                轮扣,
                圆木,
                快拆架,
            );
        }
    }
}
