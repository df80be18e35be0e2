package unnamed

/**
 * A view that takes one side's bar inset (FindAppsFrg's list, bottom side 3, as padding): the
 * window base's NavBarItem under the name FindAppsFrg gives it.
 */
typealias ExtraSpace = NavBarItem
