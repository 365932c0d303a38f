package app.feed.model

/** The Java VideoData constructor, called with named arguments. */
internal fun videoData(
    id: String,
    title: String,
    description: String,
    link: String,
    sourceLink: String,
    downloadLink: String,
    categoryId: String,
    categoryTitle: String,
    uploadedAt: Long,
    interactions: Interactions,
    tags: List<Tag>,
    relatedVideos: List<RelatedVideo>,
    recordedInteractions: Set<InteractionType> = emptySet()
) = VideoData(id, title, description, link, sourceLink, downloadLink, categoryId, categoryTitle,
    uploadedAt, interactions, tags, relatedVideos, recordedInteractions)
