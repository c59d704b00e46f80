package app.map.data

/** The COVID figures as the list that CovidActivity shows. */
class CovidInfo private constructor(private val stats: CovidStats) {

    /** Clears [list] and fills it with one entry per figure. */
    fun list(list: MutableList<COVID19Child>) {
        list.clear()
        with(stats) {
            list.add(COVID19Child("现有确诊", cur_confirm, cur_confirm_relative))
            list.add(COVID19Child("累计确诊", confirmed, confirmed_relative))
            list.add(COVID19Child("无症状", asymptomatic, asymptomatic_relative))
            list.add(COVID19Child("待确诊", unconfirmed, unconfirmed_relative))
            list.add(COVID19Child("现有重症", icu, icu_relative))
            list.add(COVID19Child("境外输入", overseas_input, overseas_input_relative))
            list.add(COVID19Child("累计治愈", cured, cured_relative))
            list.add(COVID19Child("累计死亡", died, died_relative))
        }
    }

    /** One figure: its title, the count and its change. */
    class COVID19Child(val title: String, val count: Long, val relative: Long)

    companion object {
        @JvmStatic
        fun formEpidemic(stats: CovidStats): CovidInfo = CovidInfo(stats)
    }
}
