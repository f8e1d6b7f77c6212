// Other name of mapping.ProcessTypeMapper.
package app.mapping

typealias ProcessTypeMapper = mapping.ProcessTypeMapper
