/*
 * Holds a serializable game record that adds a cup flag, icon, sort position and image links to
 * the base Game and overrides the tourneyBg and listBanner properties. It also defines its own
 * equality, hash and text output.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melvivan.esport.util.GameView

@Serializable
open class GameCup : Game(), GameView {
    //Имеет в кубе начисленные очки или нет
    var cup: Int? = null
    //Иконка игры
    var icon: String? = null
    //позиция в списке
    var sort: Int? = null
    override var tourneyBg: String? = null
    var banner: String? = null //ссылка на картинку
    //ЛОгатип игры для списка турниров
    override var listBanner: String? = null
    /**
     * Maps the JSON key "__v" to v during kotlinx serialization.
     */
    @SerialName("__v")
    var v: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GameCup)
            // Equal only when the base Game check passes and both ids match, with two null ids
            // counting as equal; the fields declared in this class are not compared here.
            return super.equals(other) && if (id != null) id == other.id else other.id == null
        else return false
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes v into the base hash with multiplier 31, and a null v adds 0: a base of 5 with v 2
        // gives 157.
        result = 31 * result + (v?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels the output as Game and adds the inherited image, name, url and id, but leaves out
        // banner and listBanner.
        return "Game{" +
                "cup=" + cup +
                ", icon='" + icon + '\'' +
                ", image=" + image +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", tourneyBg='" + tourneyBg + '\'' +
                ", url='" + url + '\'' +
                ", v=" + v +
                ", id='" + id + '\'' +
                '}'
    }
}
