/*
 * Pairs each enum entry with a fixed dotted key string that starts with "bingo." and narrows
 * segment by segment, such as "bingo.config.card_alignment.top_left". An entry's name and its key
 * are separate values. name() gives the PascalCase identifier, and valueOf accepts only that, so
 * valueOf("bingo.full_name") throws IllegalArgumentException. Entry order fixes ordinal() and the
 * order of values(), so inserting or moving an entry shifts every later ordinal.
 */
package me.talrezo.bingo.generated

/**
 * The entries use PascalCase instead of upper-case constants, and words such as bossbar and pvp
 * are not dictionary words; these suppressions silence the naming and spelling warnings that this
 * raises.
 */
@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class StringKey(val key: String) {
    FullName("bingo.full_name"),
    ShortName("bingo.short_name"),
    KeybindOpenCard("bingo.keybind.open_card"),
    WorldPreparing("bingo.world.preparing"),
    WorldNewGame("bingo.world.new_game"),
    WorldRestart("bingo.world.restart"),
    WorldDisconnect("bingo.world.disconnect"),
    /**
     * The entries are not sorted by key, so this card key sits far from CardTitle and CardNoCards.
     * Code that needs every key with one prefix must filter values() rather than take a contiguous
     * range.
     */
    CardClose("bingo.card.close"),
    IntroWelcome("bingo.intro.welcome"),
    /**
     * Link keys append "_link" to the same segment instead of nesting, so "bingo.intro.welcome"
     * and "bingo.intro.welcome_link" are siblings.
     */
    IntroWelcomeLink("bingo.intro.welcome_link"),
    IntroUseConfigMenu("bingo.intro.use_config_menu"),
    IntroReadHowToPlay("bingo.intro.read_how_to_play"),
    IntroReadHowToPlayLink("bingo.intro.read_how_to_play_link"),
    IntroChangePlayerSettings("bingo.intro.change_player_settings"),
    IntroHaveFun("bingo.intro.have_fun"),
    IntroHints("bingo.intro.hints"),
    IntroKeybindHud("bingo.intro.keybind_hud"),
    IntroKeybindMap("bingo.intro.keybind_map"),
    IntroUseCoords("bingo.intro.use_coords"),
    /**
     * A label key is a prefix of its companion key, which appends ".description":
     * "bingo.player_settings.bossbar" pairs with "bingo.player_settings.bossbar.description".
     */
    PlayerSettings("bingo.player_settings"),
    PlayerSettingsTooltip("bingo.player_settings.tooltip"),
    PlayerSettingsBossbar("bingo.player_settings.bossbar"),
    PlayerSettingsBossbarDescription("bingo.player_settings.bossbar.description"),
    PlayerSettingsScoreboard("bingo.player_settings.scoreboard"),
    PlayerSettingsScoreboardDescription("bingo.player_settings.scoreboard.description"),
    PlayerSettingsScoreboardAutoHide("bingo.player_settings.scoreboard_auto_hide"),
    PlayerSettingsScoreboardAutoHideDescription("bingo.player_settings.scoreboard_auto_hide.description"),
    PlayerSettingsMessages("bingo.player_settings.messages"),
    /**
     * The messages keys nest one level deeper. "bingo.player_settings.messages" is itself a key
     * and also the parent of "leading" and "lines", each of which has its own description key.
     */
    PlayerSettingsMessagesLeading("bingo.player_settings.messages.leading"),
    PlayerSettingsMessagesLeadingDescription("bingo.player_settings.messages.leading.description"),
    PlayerSettingsMessagesLines("bingo.player_settings.messages.lines"),
    PlayerSettingsMessagesLinesDescription("bingo.player_settings.messages.lines.description"),
    PlayerSettingsNightVision("bingo.player_settings.night_vision"),
    PlayerSettingsNightVisionDescription("bingo.player_settings.night_vision.description"),
    SoundSettings("bingo.sound_settings"),
    SoundSettingsTooltip("bingo.sound_settings.tooltip"),
    SoundSettingsVolume("bingo.sound_settings.volume"),
    SoundSettingsTestSound("bingo.sound_settings.test_sound"),
    /**
     * This key breaks the ".description" pattern by using "category_description" joined with an
     * underscore, so appending ".description" to a label key would not produce it.
     */
    SoundSettingsCategoryDescription("bingo.sound_settings.category_description"),
    ConfigGui("bingo.config.gui"),
    ConfigGuiTooltip("bingo.config.gui.tooltip"),
    ConfigQuickStartButton("bingo.config.quick_start_button"),
    ConfigQuickStartButtonDescription("bingo.config.quick_start_button.description"),
    /**
     * The digit is part of the last segment, giving "description2" rather than a nested
     * "description.2".
     */
    ConfigQuickStartButtonDescription2("bingo.config.quick_start_button.description2"),
    ConfigGuiHudSettings("bingo.config.gui.hud_settings"),
    ConfigSupportClientHud("bingo.config.support_client_hud"),
    ConfigSupportClientHudDescription("bingo.config.support_client_hud.description"),
    ConfigCardScale("bingo.config.card_scale"),
    ConfigCardScaleDescription("bingo.config.card_scale.description"),
    /**
     * The alignment and overlap keys double as parents: the four corner entries below nest under
     * "card_alignment", and the above/underneath entries nest under "card_overlap".
     */
    ConfigCardAlignment("bingo.config.card_alignment"),
    ConfigCardAlignmentDescription("bingo.config.card_alignment.description"),
    ConfigCardOverlap("bingo.config.card_overlap"),
    ConfigCardOverlapDescription("bingo.config.card_overlap.description"),
    ConfigCardOverlapAbove("bingo.config.card_overlap.above"),
    ConfigCardOverlapUnderneath("bingo.config.card_overlap.underneath"),
    ConfigCardAlignmentTopLeft("bingo.config.card_alignment.top_left"),
    ConfigCardAlignmentTopRight("bingo.config.card_alignment.top_right"),
    ConfigCardAlignmentBottomLeft("bingo.config.card_alignment.bottom_left"),
    ConfigCardAlignmentBottomRight("bingo.config.card_alignment.bottom_right"),
    ConfigCardOffsetX("bingo.config.card_offset_x"),
    ConfigCardOffsetXDescription("bingo.config.card_offset_x.description"),
    ConfigCardOffsetY("bingo.config.card_offset_y"),
    ConfigCardOffsetYDescription("bingo.config.card_offset_y.description"),
    ConfigShowMultipleCards("bingo.config.show_multiple_cards"),
    ConfigShowMultipleCardsDescription("bingo.config.show_multiple_cards.description"),
    ConfigHideOnF3("bingo.config.hide_on_f3"),
    ConfigHideOnF3Description("bingo.config.hide_on_f3.description"),
    ConfigHideOnChat("bingo.config.hide_on_chat"),
    ConfigHideOnChatDescription("bingo.config.hide_on_chat.description"),
    ConfigNeedsRestart("bingo.config.needs_restart"),
    CardTitle("bingo.card.title"),
    CardNoCards("bingo.card.no_cards"),
    LobbySoundsMuted("bingo.lobby.sounds_muted"),
    LobbyTeamChanged("bingo.lobby.team_changed"),
    LobbyClickToJoin("bingo.lobby.click_to_join"),
    OptionsResetDefaults("bingo.options.reset_defaults"),
    OptionsRerollCard("bingo.options.reroll_card"),
    OptionsPage("bingo.options.page"),
    OptionsStart("bingo.options.start"),
    OptionsBingoCard("bingo.options.bingo_card"),
    OptionsShowCompletions("bingo.options.show_completions"),
    OptionsPreviewCard("bingo.options.preview_card"),
    OptionsShowHiddenTiers("bingo.options.show_hidden_tiers"),
    OptionsFeatures("bingo.options.features"),
    OptionsUnlockRecipes("bingo.options.unlock_recipes"),
    OptionsKeepInventory("bingo.options.keep_inventory"),
    OptionsElytra("bingo.options.elytra"),
    OptionsNightVis("bingo.options.night_vis"),
    OptionsAllowPvp("bingo.options.allow_pvp"),
    OptionsGameMode("bingo.options.game_mode"),
    /**
     * Mode keys are not nested under "game_mode"; each one joins "mode_" and the mode at the same
     * level, for example "bingo.options.mode_lockout".
     */
    OptionsModeLockout("bingo.options.mode_lockout"),
    OptionsModeInventory("bingo.options.mode_inventory"),
    OptionsModeRanked("bingo.options.mode_ranked"),
    OptionsModeHiddenItems("bingo.options.mode_hidden_items"),
    OptionsItemDistribution("bingo.options.item_distribution"),
    OptionsSpawnDimension("bingo.options.spawn_dimension"),
    OptionsGoal("bingo.options.goal"),
    OptionsPlayerCount("bingo.options.player_count"),
    OptionsScoreInfo("bingo.options.score_info"),
    OptionsRemainingTime("bingo.options.remaining_time"),
    OptionsCompletedItems("bingo.options.completed_items"),
    OptionsCompletedLines("bingo.options.completed_lines"),
    OptionsLeadingTeam("bingo.options.leading_team"),
    OptionsSpawnDistance("bingo.options.spawn_distance"),
    OptionsSpawnDistanceChunks("bingo.options.spawn_distance_chunks"),
    /**
     * The spawn kit variants follow the same underscore pattern, so "spawn_kit_player",
     * "spawn_kit_team" and "spawn_kit_edit" are siblings of "spawn_kit", not its children.
     */
    OptionsSpawnKit("bingo.options.spawn_kit"),
    OptionsSpawnKitPlayer("bingo.options.spawn_kit_player"),
    OptionsSpawnKitTeam("bingo.options.spawn_kit_team"),
    OptionsSpawnKitEdit("bingo.options.spawn_kit_edit"),
    OptionsTeams("bingo.options.teams"),
    OptionsTeamsShuffle("bingo.options.teams_shuffle"),
    OptionsTeamsCount("bingo.options.teams_count"),
    OptionsTierList("bingo.options.tier_list"),
    OptionsTierListMore("bingo.options.tier_list_more"),
    OptionsTimeLimit("bingo.options.time_limit"),
    OptionsTimeLimitOff("bingo.options.time_limit_off"),
    /**
     * Item and line keys come in "_single" and "_count" pairs that share the segment before the
     * suffix.
     */
    GameItemSingle("bingo.game.item_single"),
    GameItemCount("bingo.game.item_count"),
    GameLineSingle("bingo.game.line_single"),
    GameLineCount("bingo.game.line_count"),
    /**
     * These four keys cover every combination of tied or not and with or without a score: leading,
     * leading_with_score, leading_tied and leading_tied_with_score.
     */
    GameMessageLeading("bingo.game.message.leading"),
    GameMessageLeadingWithScore("bingo.game.message.leading_with_score"),
    GameMessageLeadingTied("bingo.game.message.leading_tied"),
    GameMessageLeadingTiedWithScore("bingo.game.message.leading_tied_with_score"),
    GameMessageScoredLine("bingo.game.message.scored_line"),
    GameMessageCompletedCard("bingo.game.message.completed_card"),
    GameStart("bingo.game.start"),
    ScoreboardMode("bingo.scoreboard.mode"),
    ScoreboardFeatures("bingo.scoreboard.features"),
    ScoreboardGoal("bingo.scoreboard.goal"),
    ScoreboardTimeLeft("bingo.scoreboard.time_left"),
    ScoreboardTeam("bingo.scoreboard.team"),
    ScoreboardLeadingTeam("bingo.scoreboard.leading_team"),
    ScoreboardLeadingTeamTie("bingo.scoreboard.leading_team_tie"),
    ScoreboardItemsScored("bingo.scoreboard.items_scored"),
    ScoreboardLinesScored("bingo.scoreboard.lines_scored"),
    /**
     * The end-of-game keys follow the scoreboard group, although they share the "bingo.game."
     * prefix with the entries above it; the three "reason_" keys end in bingo, lockout and timer.
     */
    GameEndGameOver("bingo.game.end.game_over"),
    GameEndReasonBingo("bingo.game.end.reason_bingo"),
    GameEndReasonLockout("bingo.game.end.reason_lockout"),
    GameEndReasonTimer("bingo.game.end.reason_timer"),
    GameEndCompletedCard("bingo.game.end.completed_card"),
    GameEndWonWithMoreLines("bingo.game.end.won_with_more_lines"),
    GameEndWonWithMoreItems("bingo.game.end.won_with_more_items"),
    GameEndDraw("bingo.game.end.draw"),
    GameEndDuration("bingo.game.end.duration"),
    GameEndSeed("bingo.game.end.seed"),
    BossbarTimeRemainingOrGoal("bingo.bossbar.time_remaining_or_goal"),
    /**
     * There are five goal keys: four count lines and one covers the full card.
     */
    GoalOneLine("bingo.goal.one_line"),
    GoalTwoLines("bingo.goal.two_lines"),
    GoalThreeLines("bingo.goal.three_lines"),
    GoalFourLines("bingo.goal.four_lines"),
    GoalFullCard("bingo.goal.full_card"),
    /**
     * The restart keys nest under "bingo.command.restart", while the join key sits under a sibling
     * "join" level.
     */
    CommandRestartAborted("bingo.command.restart.aborted"),
    CommandRestartNotScheduled("bingo.command.restart.not_scheduled"),
    CommandRestartWarning("bingo.command.restart.warning"),
    CommandJoinSuccess("bingo.command.join.success"),
    SoundItemScored("bingo.sound.item_scored"),
    SoundOpponentScored("bingo.sound.opponent_scored"),
    SoundGameWon("bingo.sound.game_won"),
    SoundGameLost("bingo.sound.game_lost"),
    SoundTimerTick("bingo.sound.timer_tick"),
    SoundStartCountdown("bingo.sound.start_countdown"),
    /**
     * Kotlin accepts the trailing comma after the last entry. Appending a new entry after it
     * leaves this line unchanged and is the only place that keeps every existing ordinal.
     */
    SoundStartRelease("bingo.sound.start_release"),
}
