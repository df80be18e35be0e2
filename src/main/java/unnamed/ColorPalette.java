/*
 * Builds a fixed table of colour values as static long fields, each produced by passing one
 * literal to ColorConverter.fromArgb while the class is initialised, in declaration order. The
 * class keeps no other state and has no methods, so callers only read the fields by name. Many
 * fields repeat another field's argument, and whole runs of fields repeat earlier runs, so a
 * change aimed at one colour must be made at each field that should change.
 */
package unnamed;

/**
 * Abstract, so it cannot be constructed directly; its fields are read statically, e.g.
 * ColorPalette.argbColor001.
 */
public abstract class ColorPalette {
    /**
     * Because the value comes from a method call, the field is not a compile-time constant, so
     * other classes read it at run time instead of inlining the literal, and a changed argument
     * takes effect once this class is recompiled.
     */
    public static final long argbColor001 = ColorConverter.fromArgb(4283718290L);

    /**
     * Every argument in this table lies between 2^31 and 2^32 − 1, so it fits 32 unsigned bits but
     * not an int, and the L suffix is required because the bare literal would not compile.
     * 4294967295L is 2^32 − 1, with all 32 low bits set.
     */
    public static final long argbColor002 = ColorConverter.fromArgb(4294967295L);

    /**
     * Fields 001 to 016 form four groups of four in which the second field passes 4294967295L. The
     * third and fourth fields of each group reappear, swapped, at argbColor108 to argbColor121.
     * This one shares its argument with argbColor109.
     */
    public static final long argbColor003 = ColorConverter.fromArgb(4292927743L);

    /**
     * Same argument as argbColor108, the swapped partner of argbColor109.
     */
    public static final long argbColor004 = ColorConverter.fromArgb(4282139257L);

    /**
     * Opens the second group of four; its argument is passed by no other field.
     */
    public static final long argbColor005 = ColorConverter.fromArgb(4284243314L);

    public static final long argbColor006 = ColorConverter.fromArgb(4294967295L);

    /**
     * Same argument as argbColor113; with the next field it mirrors argbColor112 and argbColor113
     * in reverse order.
     */
    public static final long argbColor007 = ColorConverter.fromArgb(4292993273L);

    /**
     * Same argument as argbColor112.
     */
    public static final long argbColor008 = ColorConverter.fromArgb(4282664281L);

    public static final long argbColor009 = ColorConverter.fromArgb(4286075755L);

    public static final long argbColor010 = ColorConverter.fromArgb(4294967295L);

    /**
     * Same argument as argbColor117.
     */
    public static final long argbColor011 = ColorConverter.fromArgb(4294957039L);

    /**
     * Same argument as argbColor116.
     */
    public static final long argbColor012 = ColorConverter.fromArgb(4284365907L);

    public static final long argbColor013 = ColorConverter.fromArgb(4290386458L);

    public static final long argbColor014 = ColorConverter.fromArgb(4294967295L);

    /**
     * Same argument as argbColor121.
     */
    public static final long argbColor015 = ColorConverter.fromArgb(4294957782L);

    /**
     * Same argument as argbColor120.
     */
    public static final long argbColor016 = ColorConverter.fromArgb(4287823882L);

    /**
     * 4294703359L is passed by nine fields: 017, 019, 030, 052, 054, 065, 087, 089 and 100.
     */
    public static final long argbColor017 = ColorConverter.fromArgb(4294703359L);

    /**
     * 4279966497L is passed by argbColor018, 020, 053, 088 and 137.
     */
    public static final long argbColor018 = ColorConverter.fromArgb(4279966497L);

    public static final long argbColor019 = ColorConverter.fromArgb(4294703359L);

    public static final long argbColor020 = ColorConverter.fromArgb(4279966497L);

    /**
     * Shared with argbColor056 and argbColor091.
     */
    public static final long argbColor021 = ColorConverter.fromArgb(4293124588L);

    /**
     * 4282795599L is passed by five fields: 022, 126, 129, 161 and 196.
     */
    public static final long argbColor022 = ColorConverter.fromArgb(4282795599L);

    public static final long argbColor023 = ColorConverter.fromArgb(4286019200L);

    /**
     * Same argument as argbColor127.
     */
    public static final long argbColor024 = ColorConverter.fromArgb(4291282384L);

    /**
     * 4278190080L is the smallest argument in the table and is passed by eighteen fields, starting
     * here. Each field still calls fromArgb separately, so there is one conversion per field even
     * for repeated arguments.
     */
    public static final long argbColor025 = ColorConverter.fromArgb(4278190080L);

    /**
     * 4281348150L is also passed by argbColor061, 096, 132 and 208.
     */
    public static final long argbColor026 = ColorConverter.fromArgb(4281348150L);

    /**
     * Shared with argbColor062 and argbColor102.
     */
    public static final long argbColor027 = ColorConverter.fromArgb(4294111223L);

    /**
     * 4290626303L is passed by four fields: 028, 063, 098 and 106.
     */
    public static final long argbColor028 = ColorConverter.fromArgb(4290626303L);

    public static final long argbColor029 = ColorConverter.fromArgb(4292598240L);

    public static final long argbColor030 = ColorConverter.fromArgb(4294703359L);

    /**
     * 4294967295L is the most repeated argument, passed by 27 fields, including this one.
     */
    public static final long argbColor031 = ColorConverter.fromArgb(4294967295L);

    /**
     * Same argument as argbColor067.
     */
    public static final long argbColor032 = ColorConverter.fromArgb(4294308602L);

    public static final long argbColor033 = ColorConverter.fromArgb(4293914100L);

    /**
     * Same argument as argbColor068.
     */
    public static final long argbColor034 = ColorConverter.fromArgb(4293584879L);

    /**
     * 4293190121L is passed by nine fields: 035, 103, 123, 125, 131, 158, 166, 193 and 201.
     */
    public static final long argbColor035 = ColorConverter.fromArgb(4293190121L);

    public static final long argbColor036 = ColorConverter.fromArgb(4281020775L);

    /**
     * From here to argbColor051, every odd-numbered field passes 4294967295L. Each even-numbered
     * field between them passes a different argument, so the fields come in pairs that start at
     * argbColor036.
     */
    public static final long argbColor037 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor038 = ColorConverter.fromArgb(4284705186L);

    public static final long argbColor039 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor040 = ColorConverter.fromArgb(4281546056L);

    public static final long argbColor041 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor042 = ColorConverter.fromArgb(4285164417L);

    public static final long argbColor043 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor044 = ColorConverter.fromArgb(4283182146L);

    public static final long argbColor045 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor046 = ColorConverter.fromArgb(4287128186L);

    public static final long argbColor047 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor048 = ColorConverter.fromArgb(4285792262L);

    public static final long argbColor049 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor050 = ColorConverter.fromArgb(4291767335L);

    public static final long argbColor051 = ColorConverter.fromArgb(4294967295L);

    /**
     * argbColor052 to argbColor070 repeat the arguments of argbColor017 to argbColor035 at the
     * same offset, except at 055, 057, 058, 059, 064, 068, 069 and 070. This field matches
     * argbColor017.
     */
    public static final long argbColor052 = ColorConverter.fromArgb(4294703359L);

    public static final long argbColor053 = ColorConverter.fromArgb(4279966497L);

    public static final long argbColor054 = ColorConverter.fromArgb(4294703359L);

    /**
     * First break in that repeat: argbColor020 passes 4279966497L, and this field passes a
     * different value.
     */
    public static final long argbColor055 = ColorConverter.fromArgb(4279243030L);

    public static final long argbColor056 = ColorConverter.fromArgb(4293124588L);

    /**
     * Differs from argbColor022; with the next two fields it breaks the repeat for three fields in
     * a row.
     */
    public static final long argbColor057 = ColorConverter.fromArgb(4281677118L);

    public static final long argbColor058 = ColorConverter.fromArgb(4283585115L);

    public static final long argbColor059 = ColorConverter.fromArgb(4285361270L);

    public static final long argbColor060 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor061 = ColorConverter.fromArgb(4281348150L);

    public static final long argbColor062 = ColorConverter.fromArgb(4294111223L);

    public static final long argbColor063 = ColorConverter.fromArgb(4290626303L);

    /**
     * Differs from argbColor029, its offset partner, but shares its argument with argbColor105.
     */
    public static final long argbColor064 = ColorConverter.fromArgb(4291347917L);

    public static final long argbColor065 = ColorConverter.fromArgb(4294703359L);

    public static final long argbColor066 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor067 = ColorConverter.fromArgb(4294308602L);

    /**
     * Takes argbColor034's argument, while argbColor033 at the matching offset passes 4293914100L.
     */
    public static final long argbColor068 = ColorConverter.fromArgb(4293584879L);

    public static final long argbColor069 = ColorConverter.fromArgb(4292795619L);

    public static final long argbColor070 = ColorConverter.fromArgb(4292071640L);

    /**
     * Starts a run to argbColor086 in which every even-numbered field passes 4294967295L. The
     * odd-numbered fields between them each pass a different argument.
     */
    public static final long argbColor071 = ColorConverter.fromArgb(4280362844L);

    public static final long argbColor072 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor073 = ColorConverter.fromArgb(4282336379L);

    public static final long argbColor074 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor075 = ColorConverter.fromArgb(4280888125L);

    public static final long argbColor076 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor077 = ColorConverter.fromArgb(4282796124L);

    public static final long argbColor078 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor079 = ColorConverter.fromArgb(4282393144L);

    public static final long argbColor080 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor081 = ColorConverter.fromArgb(4284563030L);

    public static final long argbColor082 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor083 = ColorConverter.fromArgb(4284481540L);

    public static final long argbColor084 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor085 = ColorConverter.fromArgb(4288151562L);

    public static final long argbColor086 = ColorConverter.fromArgb(4294967295L);

    /**
     * argbColor087, 088 and 089 repeat the arguments of argbColor017, 018 and 019.
     */
    public static final long argbColor087 = ColorConverter.fromArgb(4294703359L);

    public static final long argbColor088 = ColorConverter.fromArgb(4279966497L);

    public static final long argbColor089 = ColorConverter.fromArgb(4294703359L);

    /**
     * Three of the next six fields, 090, 092 and 095, pass 4278190080L.
     */
    public static final long argbColor090 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor091 = ColorConverter.fromArgb(4293124588L);

    public static final long argbColor092 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor093 = ColorConverter.fromArgb(4281019188L);

    public static final long argbColor094 = ColorConverter.fromArgb(4282927185L);

    public static final long argbColor095 = ColorConverter.fromArgb(4278190080L);

    /**
     * Same argument as argbColor026.
     */
    public static final long argbColor096 = ColorConverter.fromArgb(4281348150L);

    public static final long argbColor097 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor098 = ColorConverter.fromArgb(4290626303L);

    public static final long argbColor099 = ColorConverter.fromArgb(4290427071L);

    public static final long argbColor100 = ColorConverter.fromArgb(4294703359L);

    public static final long argbColor101 = ColorConverter.fromArgb(4294967295L);

    /**
     * From here to argbColor105 the arguments drop by exactly 921102 each step, e.g. 4294111223 −
     * 4293190121 = 921102. argbColor106 then drops by 721614.
     */
    public static final long argbColor102 = ColorConverter.fromArgb(4294111223L);

    public static final long argbColor103 = ColorConverter.fromArgb(4293190121L);

    public static final long argbColor104 = ColorConverter.fromArgb(4292269019L);

    public static final long argbColor105 = ColorConverter.fromArgb(4291347917L);

    public static final long argbColor106 = ColorConverter.fromArgb(4290626303L);

    public static final long argbColor107 = ColorConverter.fromArgb(4280691553L);

    /**
     * Fields 108 to 121 reuse the third and fourth arguments of each group of four in 001–016, in
     * swapped order. For example, 108 takes 004's value and 109 takes 003's. Fields 110, 111, 114,
     * 115, 118 and 119 pass arguments seen nowhere else.
     */
    public static final long argbColor108 = ColorConverter.fromArgb(4282139257L);

    public static final long argbColor109 = ColorConverter.fromArgb(4292927743L);

    public static final long argbColor110 = ColorConverter.fromArgb(4291085533L);

    public static final long argbColor111 = ColorConverter.fromArgb(4281151298L);

    public static final long argbColor112 = ColorConverter.fromArgb(4282664281L);

    public static final long argbColor113 = ColorConverter.fromArgb(4292993273L);

    public static final long argbColor114 = ColorConverter.fromArgb(4293376469L);

    public static final long argbColor115 = ColorConverter.fromArgb(4282721852L);

    public static final long argbColor116 = ColorConverter.fromArgb(4284365907L);

    public static final long argbColor117 = ColorConverter.fromArgb(4294957039L);

    public static final long argbColor118 = ColorConverter.fromArgb(4294948011L);

    public static final long argbColor119 = ColorConverter.fromArgb(4285071365L);

    public static final long argbColor120 = ColorConverter.fromArgb(4287823882L);

    public static final long argbColor121 = ColorConverter.fromArgb(4294957782L);

    /**
     * Runs starting here, at argbColor157 and at argbColor192 lie 35 fields apart. At offsets 0,
     * 1, 2, 4, 8, 9 and 12 the three runs pass the same argument, e.g. 126, 161 and 196 all pass
     * 4282795599L. The other offsets differ in at least one run.
     */
    public static final long argbColor122 = ColorConverter.fromArgb(4279440152L);

    public static final long argbColor123 = ColorConverter.fromArgb(4293190121L);

    public static final long argbColor124 = ColorConverter.fromArgb(4279440152L);

    public static final long argbColor125 = ColorConverter.fromArgb(4293190121L);

    /**
     * argbColor129 repeats this argument three fields later.
     */
    public static final long argbColor126 = ColorConverter.fromArgb(4282795599L);

    public static final long argbColor127 = ColorConverter.fromArgb(4291282384L);

    public static final long argbColor128 = ColorConverter.fromArgb(4287729818L);

    public static final long argbColor129 = ColorConverter.fromArgb(4282795599L);

    public static final long argbColor130 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor131 = ColorConverter.fromArgb(4293190121L);

    public static final long argbColor132 = ColorConverter.fromArgb(4281348150L);

    /**
     * Same argument as argbColor001, the first field of the table.
     */
    public static final long argbColor133 = ColorConverter.fromArgb(4283718290L);

    public static final long argbColor134 = ColorConverter.fromArgb(4279440152L);

    public static final long argbColor135 = ColorConverter.fromArgb(4281940287L);

    public static final long argbColor136 = ColorConverter.fromArgb(4279045651L);

    public static final long argbColor137 = ColorConverter.fromArgb(4279966497L);

    /**
     * Same argument as argbColor207.
     */
    public static final long argbColor138 = ColorConverter.fromArgb(4280229669L);

    public static final long argbColor139 = ColorConverter.fromArgb(4280887599L);

    public static final long argbColor140 = ColorConverter.fromArgb(4281611322L);

    public static final long argbColor141 = ColorConverter.fromArgb(4292401663L);

    public static final long argbColor142 = ColorConverter.fromArgb(4279902293L);

    public static final long argbColor143 = ColorConverter.fromArgb(4287073480L);

    public static final long argbColor144 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor145 = ColorConverter.fromArgb(4292532979L);

    public static final long argbColor146 = ColorConverter.fromArgb(4280493111L);

    public static final long argbColor147 = ColorConverter.fromArgb(4287532966L);

    public static final long argbColor148 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor149 = ColorConverter.fromArgb(4294889452L);

    public static final long argbColor150 = ColorConverter.fromArgb(4281932593L);

    public static final long argbColor151 = ColorConverter.fromArgb(4289627551L);

    public static final long argbColor152 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor153 = ColorConverter.fromArgb(4294955724L);

    public static final long argbColor154 = ColorConverter.fromArgb(4283695107L);

    public static final long argbColor155 = ColorConverter.fromArgb(4294923337L);

    public static final long argbColor156 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor157 = ColorConverter.fromArgb(4279440152L);

    public static final long argbColor158 = ColorConverter.fromArgb(4293190121L);

    public static final long argbColor159 = ColorConverter.fromArgb(4279440152L);

    public static final long argbColor160 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor161 = ColorConverter.fromArgb(4282795599L);

    public static final long argbColor162 = ColorConverter.fromArgb(4292729830L);

    public static final long argbColor163 = ColorConverter.fromArgb(4289900987L);

    public static final long argbColor164 = ColorConverter.fromArgb(4287664025L);

    public static final long argbColor165 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor166 = ColorConverter.fromArgb(4293190121L);

    public static final long argbColor167 = ColorConverter.fromArgb(4280953135L);

    /**
     * Same argument as argbColor203, at offset 11 in both the run from argbColor157 and the run
     * from argbColor192.
     */
    public static final long argbColor168 = ColorConverter.fromArgb(4282270586L);

    public static final long argbColor169 = ColorConverter.fromArgb(4279440152L);

    public static final long argbColor170 = ColorConverter.fromArgb(4282664010L);

    public static final long argbColor171 = ColorConverter.fromArgb(4278650636L);

    public static final long argbColor172 = ColorConverter.fromArgb(4280098083L);

    public static final long argbColor173 = ColorConverter.fromArgb(4280756013L);

    public static final long argbColor174 = ColorConverter.fromArgb(4281479736L);

    public static final long argbColor175 = ColorConverter.fromArgb(4282203459L);

    /**
     * Same argument as argbColor180.
     */
    public static final long argbColor176 = ColorConverter.fromArgb(4293979903L);

    public static final long argbColor177 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor178 = ColorConverter.fromArgb(4290363133L);

    public static final long argbColor179 = ColorConverter.fromArgb(4278190649L);

    public static final long argbColor180 = ColorConverter.fromArgb(4293979903L);

    public static final long argbColor181 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor182 = ColorConverter.fromArgb(4290888153L);

    public static final long argbColor183 = ColorConverter.fromArgb(4278716955L);

    public static final long argbColor184 = ColorConverter.fromArgb(4294962164L);

    public static final long argbColor185 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor186 = ColorConverter.fromArgb(4293113554L);

    public static final long argbColor187 = ColorConverter.fromArgb(4279894805L);

    public static final long argbColor188 = ColorConverter.fromArgb(4294962409L);

    public static final long argbColor189 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor190 = ColorConverter.fromArgb(4294946468L);

    public static final long argbColor191 = ColorConverter.fromArgb(4280418305L);

    public static final long argbColor192 = ColorConverter.fromArgb(4279440152L);

    public static final long argbColor193 = ColorConverter.fromArgb(4293190121L);

    public static final long argbColor194 = ColorConverter.fromArgb(4279440152L);

    /**
     * Passes 4294967295L, as argbColor160 does at the same offset in the previous run. At that
     * offset, argbColor125 passes 4293190121L instead.
     */
    public static final long argbColor195 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor196 = ColorConverter.fromArgb(4282795599L);

    public static final long argbColor197 = ColorConverter.fromArgb(4294967295L);

    public static final long argbColor198 = ColorConverter.fromArgb(4294045434L);

    public static final long argbColor199 = ColorConverter.fromArgb(4291019212L);

    public static final long argbColor200 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor201 = ColorConverter.fromArgb(4293190121L);

    public static final long argbColor202 = ColorConverter.fromArgb(4278190080L);

    public static final long argbColor203 = ColorConverter.fromArgb(4282270586L);

    public static final long argbColor204 = ColorConverter.fromArgb(4279440152L);

    public static final long argbColor205 = ColorConverter.fromArgb(4283453270L);

    public static final long argbColor206 = ColorConverter.fromArgb(4278190080L);

    /**
     * Same argument as argbColor138.
     */
    public static final long argbColor207 = ColorConverter.fromArgb(4280229669L);

    /**
     * Last of five fields passing 4281348150L, with 026, 061, 096 and 132.
     */
    public static final long argbColor208 = ColorConverter.fromArgb(4281348150L);

    public static final long argbColor209 = ColorConverter.fromArgb(4282071873L);

    /**
     * Last field initialised; its argument appears nowhere else in the table.
     */
    public static final long argbColor210 = ColorConverter.fromArgb(4282861132L);
}
